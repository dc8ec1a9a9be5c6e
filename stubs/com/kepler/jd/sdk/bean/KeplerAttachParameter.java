// Stand-in for JD's SDK: extra parameters passed along when a page is opened.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
