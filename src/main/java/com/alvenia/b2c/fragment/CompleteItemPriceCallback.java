package com.alvenia.b2c.fragment;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyProcessDialog;

final /* synthetic */ class Fragment_CompleteItem$Adapter_myComplement$$Lambda$1 implements RemoteDataHandler.Callback {
    private final Fragment_CompleteItem.Adapter_myComplement arg$1;
    private final MyProcessDialog arg$2;
    private final String arg$3;

    private Fragment_CompleteItem$Adapter_myComplement$$Lambda$1(Fragment_CompleteItem.Adapter_myComplement complement, MyProcessDialog myProcessDialog, String id) {
        this.arg$1 = complement;
        this.arg$2 = myProcessDialog;
        this.arg$3 = id;
    }

    private static RemoteDataHandler.Callback get$Lambda(Fragment_CompleteItem.Adapter_myComplement complement, MyProcessDialog myProcessDialog, String id) {
        return new Fragment_CompleteItem$Adapter_myComplement$$Lambda$1(complement, myProcessDialog, id);
    }

    public static RemoteDataHandler.Callback lambdaFactory$(Fragment_CompleteItem.Adapter_myComplement complement, MyProcessDialog myProcessDialog, String id) {
        return new Fragment_CompleteItem$Adapter_myComplement$$Lambda$1(complement, myProcessDialog, id);
    }

    public void dataLoaded(ResponseData responseData) {
        this.arg$1._lambda$getCurrentPrice$20(this.arg$2, this.arg$3, responseData);
    }
}
