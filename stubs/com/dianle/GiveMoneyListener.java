package com.dianle;

/** Stand-in of the offer-wall SDK's award callback (see Dianle). */
public interface GiveMoneyListener {
    void giveMoneySuccess(long totalMoney);

    void giveMoneyFailed(String error);
}
