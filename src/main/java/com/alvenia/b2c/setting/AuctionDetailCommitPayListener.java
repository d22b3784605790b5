package com.alvenia.b2c.setting;

import com.alvenia.b2c.dialog.RealPayDialog;

/**
 * Forwards the pay dialog's commit click to the detail activity, passing the chosen pay method
 * through unchanged.
 */
final class AuctionDetailCommitPayListener implements RealPayDialog.OnCommitPay_Auc {
  private final Activity_AuctionDetail detail;

  private AuctionDetailCommitPayListener(Activity_AuctionDetail detail) {
    this.detail = detail;
  }

  @Override public void onCommitClick(int payMethod) {
    detail.payMargin(payMethod);
  }

  public static RealPayDialog.OnCommitPay_Auc create(Activity_AuctionDetail detail) {
    return new AuctionDetailCommitPayListener(detail);
  }
}
