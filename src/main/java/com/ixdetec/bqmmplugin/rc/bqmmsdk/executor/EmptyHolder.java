/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

class EmptyHolder {
}
