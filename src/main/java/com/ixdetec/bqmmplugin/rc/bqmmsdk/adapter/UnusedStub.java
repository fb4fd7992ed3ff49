/*
 * Declares an empty package-private class with no declared fields or methods.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

class UnusedStub {

}
