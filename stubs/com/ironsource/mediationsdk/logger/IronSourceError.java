// Stand-in for IronSource's error (IronSource not served): only handed on.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
