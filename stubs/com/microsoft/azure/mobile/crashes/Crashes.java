// Stand-in for the Mobile Center crash reporting service (see README); MobileCenter.start names it.
package com.microsoft.azure.mobile.crashes;

public final class Crashes {
}
