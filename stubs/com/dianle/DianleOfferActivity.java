package com.dianle;

import android.app.Activity;

/** Stand-in of the offer-wall SDK's offers screen: a plain activity that shows no offers. */
public class DianleOfferActivity extends Activity {
}
