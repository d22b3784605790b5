package com.alvenia.b2c.fragment;

final /* synthetic */ class Fragment_CompleteItem$DataTimeTask$$Lambda$1 implements Runnable {
    private final Fragment_CompleteItem.DataTimeTask arg$1;

    private Fragment_CompleteItem$DataTimeTask$$Lambda$1(Fragment_CompleteItem.DataTimeTask dataTimeTask) {
        this.arg$1 = dataTimeTask;
    }

    private static Runnable get$Lambda(Fragment_CompleteItem.DataTimeTask dataTimeTask) {
        return new Fragment_CompleteItem$DataTimeTask$$Lambda$1(dataTimeTask);
    }

    public static Runnable lambdaFactory$(Fragment_CompleteItem.DataTimeTask dataTimeTask) {
        return new Fragment_CompleteItem$DataTimeTask$$Lambda$1(dataTimeTask);
    }

    public void run() {
        this.arg$1._lambda$run$19();
    }
}
