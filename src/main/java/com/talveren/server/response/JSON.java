/*
 * Declares an empty public type with no fields or methods.
 */
package com.talveren.server.response;

public class JSON {
}
