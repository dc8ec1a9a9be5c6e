// Stand-in for JD's SDK: the handle of a page-opening task.
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
