package com.welsarix.trs;

/** Stand-in for the XUI Views library's utility module type: the app only declares fields of it. */
public class xuiviewsutils {
}
