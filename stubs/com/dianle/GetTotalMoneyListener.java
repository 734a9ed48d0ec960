package com.dianle;

/** Stand-in of the offer-wall SDK's balance callback (see Dianle). */
public interface GetTotalMoneyListener {
    void getTotalMoneySuccessed(String currency, long totalMoney);

    void getTotalMoneyFailed(String error);
}
