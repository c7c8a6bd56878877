package com.google.internal;

/** An API call's failure as the screens show it: {@link #a} is the message. */
public abstract class yM1 {
    public final String a;

    private yM1(String message) {
        this.a = message;
    }

    public String getMessage() {
        return a;
    }

    /** The session is over: the token was refused and could not be refreshed. */
    public static final class a extends yM1 {
        public a(String message) {
            super(message);
        }
    }

    /** The server refused the call, with its code {@link #b}. */
    public static final class b extends yM1 {
        public final String b;

        public b(String code, String message) {
            super(message);
            this.b = code;
        }
    }

    /** No answer from the server. */
    public static final class c extends yM1 {
        public c(String message) {
            super(message);
        }
    }
}
