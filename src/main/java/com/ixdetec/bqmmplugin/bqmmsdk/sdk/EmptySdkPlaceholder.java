/*
 * Declares an empty public class that has no fields or methods.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

public class EmptySdkPlaceholder {
}
