/*
 * Declares an empty public class; it has no members beyond the default constructor.
 */
package com.talveren.server.response;

public class inline_model_0 {

}
