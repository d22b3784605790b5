/*
 * Adapts RemoteDataHandler's callback to the detail activity by passing each loaded ResponseData
 * unchanged to onCurrentPrice. Instances come only from create, since the constructor is private.
 */
package com.alvenia.b2c.setting;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;

final class AuctionDetailDataCallback implements RemoteDataHandler.Callback {
  private final Activity_AuctionDetail detail;

  private AuctionDetailDataCallback(Activity_AuctionDetail detail) {
    this.detail = detail;
  }

  @Override public void dataLoaded(ResponseData result) {
    detail.onCurrentPrice(result);
  }

  public static RemoteDataHandler.Callback create(Activity_AuctionDetail detail) {
    return new AuctionDetailDataCallback(detail);
  }
}
