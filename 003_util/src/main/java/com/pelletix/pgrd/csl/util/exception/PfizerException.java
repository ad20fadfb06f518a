/*
 * Checked exception that carries optional class name, method name, message and parameter strings,
 * and stores a stack trace as text at construction. The no-argument and class/method constructors
 * record this exception's own trace, while the copy and Throwable constructors print the given
 * throwable instead, so the text shows where that one was thrown. The message field overrides
 * Throwable's message, and both getMessage and getTranslatedMessage return it.
 */
package com.pelletix.pgrd.csl.util.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * This class extends the Exception object and adds class name, method name, parameters
 * and a captured stack trace to the exception
 *
 */
public class PfizerException extends java.lang.Exception {
    /**
     * Holds the printed trace; stays null when capturing it fails.
     */
    private String stackTrace = null;
    private String className = null;
    private String methodName = null;
    /**
     * Left null by the no-argument constructor, so getMessage then returns null.
     */
    private String message = null;
    private String[] param = null;

    public PfizerException() {
      super();
      setStackTrace();
    }

    public PfizerException(String className, String methodName, String errMsg, String[] param) {
      super(errMsg);
      this.className = className;
      this.methodName = methodName;
      this.message = errMsg;
      this.param = param;
      setStackTrace();
    }


    public PfizerException(String className, String methodName, String errMsg) {
      super(errMsg);
      this.className = className;
      this.methodName = methodName;
      this.message = errMsg;
      setStackTrace();
    }

    /**
     * The stored trace is printed from pfe, so its first line shows pfe's type and message.
     */
    public PfizerException(PfizerException pfe) {
      super(pfe.getMessage());
      this.className = pfe.getClassName();
      this.methodName = pfe.getMethodName();
      this.message = pfe.getMessage();     
      this.param = pfe.getParameters();
      setStackTrace(pfe);
    }

    /**
     * Class and method names stay null here, and e is only printed for the trace text, never set
     * as this exception's cause.
     */
    public PfizerException(Throwable e, String errMsg, String[] param) {
      super(errMsg);
      this.message = errMsg;
      this.param = param;
      setStackTrace(e);
    }

    public PfizerException(Throwable e, String errMsg) {
      super(errMsg);
      this.message = errMsg;
      setStackTrace(e);
    }


    public String getClassName() {
      return className;
    }

    public String getMethodName() {
      return methodName;
    }

    public String getMessage() {
      return message;
    }

    public String[] getParameters() {
      return param;
    }

    
    public String getTranslatedMessage() {
      return message;
    }

    private void setStackTrace() {
      try {
        // Printing calls getMessage, which reads the message field, so constructors assign the
        // fields before calling this helper.
        fillInStackTrace();
        StringWriter stringWriter = new StringWriter();
        PrintWriter pw = new PrintWriter(stringWriter);
        this.printStackTrace(pw);
        pw.flush();
        stringWriter.flush();
        this.stackTrace = stringWriter.toString();
        pw.close();
        stringWriter.close();
      } catch (Throwable t) {
          // Capture errors are printed and swallowed so construction still succeeds.
          t.printStackTrace();
      }
    }
    private void setStackTrace(Throwable e) {
      try {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        sw.flush();
        this.stackTrace = sw.toString();
        pw.close();
        sw.close();
      } catch (Throwable t) {
          t.printStackTrace();
      }
    }



  }
