package com.pelletix.pgrd.csl.util.persistence;

import com.pelletix.pgrd.csl.util.exception.PfizerException;

/**
 * This a generic application persitence layer exception class. It extends
 * PfizerException. It catches the specific exception thrown by lower layer
 * classes and sere as a wrapper.
 *
 */
public class PersistenceException extends PfizerException {
    /**
     * default constructor.
     */
    public PersistenceException() {
        super();
    }
    
    /**
     * Creates instance of PersistenceException object.
     * 
     * @param cause the cause of the Throwable
     * @param msg the message string to display
     */
    public PersistenceException(Throwable cause, String msg) {
        // Keeps the lower-layer exception as the cause. This package passes the cause first and a
        // "Class:method:description" message.
        super(cause, msg);
    }
    
    /**
     * Creates instance of PersistenceExcpetion object.
     * 
     * @param namespace The name space set.
     * @param code Code number to help differentiate the error.
     * @param msg Message string to display.
     */
    public PersistenceException(String namespace, String code, String msg) {
        // Used for errors raised without an underlying exception, told apart by namespace and
        // code.
        super(namespace, code, msg);
    }
}
