// Stand-in for the Mobile Center analytics service (see README); MobileCenter.start names it.
package com.microsoft.azure.mobile.analytics;

public final class Analytics {
}
