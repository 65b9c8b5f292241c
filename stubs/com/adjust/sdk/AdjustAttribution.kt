// Stand-in for the Adjust SDK's attribution data (com.adjust.sdk); never produced here.
package com.adjust.sdk

class AdjustAttribution
