/*
 * Serializable base class with a fixed serial version and no fields.
 */
package model;

import java.io.Serializable;

public class SerialBase implements Serializable {
    private final static long serialVersionUID = -5028412161951874201L;
}
