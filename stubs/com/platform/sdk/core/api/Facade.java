package com.platform.sdk.core.api;

/** Ad SDK stand-in: the free-coin offer, which grants nothing here. */
public final class Facade {
    private static final Facade INSTANCE = new Facade();

    public static Facade Instance() {
        return INSTANCE;
    }

    public void showFreeCoin() {
        System.out.println("ad: free coin offer (grants nothing)");
    }
}
