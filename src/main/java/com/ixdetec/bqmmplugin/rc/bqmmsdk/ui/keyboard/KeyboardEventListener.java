/*
 * Declares no methods; it serves only as a type.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

public interface KeyboardEventListener {
}
