/*
 * Empty subclass of DianleOfferHelpService, registered by name in FlashActivity.
 */
package com.renlerix.iphonering;

import com.dianle.DianleOfferHelpService;

public class NetworkService extends DianleOfferHelpService {
}
