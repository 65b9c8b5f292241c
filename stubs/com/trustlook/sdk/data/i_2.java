/* Stand-in for the cloud virus-scan client's (com.trustlook.sdk) server region, under the name the app calls. */
package com.trustlook.sdk.data;

public enum i_2 {
    INTL
}
