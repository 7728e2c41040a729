// Stand-in for IronSource's ad info (IronSource not served): only handed on.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
