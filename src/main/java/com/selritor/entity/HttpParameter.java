/*
 * Static, non-final code 200, which is the HTTP OK status.
 */
package com.selritor.entity;

public class HttpParameter {
    public static int success = 200;
}
