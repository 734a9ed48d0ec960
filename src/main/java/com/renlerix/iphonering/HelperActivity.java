/*
 * Empty subclass of DianleOfferActivity, registered by name in FlashActivity.
 */
package com.renlerix.iphonering;

import com.dianle.DianleOfferActivity;

public class HelperActivity extends DianleOfferActivity
{
}
