/*
 * Carries the adapter, the shared progress dialog and a commodity id into one getCurrentPrice
 * request. When the reply arrives, dataLoaded hands all three, with the response, to
 * Adapter_myComplement.onCurrentPrice. It is built through create, one instance per row request.
 */
package com.alvenia.b2c.fragment;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyProcessDialog;

final class CompleteItemPriceCallback implements RemoteDataHandler.Callback {
    private final Fragment_CompleteItem.Adapter_myComplement adapter;
    private final MyProcessDialog dialog;
    private final String commodityId;

    private CompleteItemPriceCallback(Fragment_CompleteItem.Adapter_myComplement adapter, MyProcessDialog myProcessDialog, String id) {
        this.adapter = adapter;
        this.dialog = myProcessDialog;
        this.commodityId = id;
    }

    private static RemoteDataHandler.Callback get$Lambda(Fragment_CompleteItem.Adapter_myComplement complement, MyProcessDialog myProcessDialog, String id) {
        return new CompleteItemPriceCallback(complement, myProcessDialog, id);
    }

    public static RemoteDataHandler.Callback create(Fragment_CompleteItem.Adapter_myComplement complement, MyProcessDialog myProcessDialog, String id) {
        return new CompleteItemPriceCallback(complement, myProcessDialog, id);
    }

    public void dataLoaded(ResponseData responseData) {
        this.adapter.onCurrentPrice(this.dialog, this.commodityId, responseData);
    }
}
