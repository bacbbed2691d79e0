/*
 * Defines string names for user, article and order actions; each constant's value is exactly its
 * own name, and articles have only a query action.
 */
package com.pelrodex.account.rpc.protocol;

public class ActionEvent {
    public static final String USER_UPDATE = "USER_UPDATE";
    public static final String USER_DELETE = "USER_DELETE";
    public static final String USER_QUERY = "USER_QUERY";
    /////////////////////// Article EVENT ////////////////////////////////////
    public static final String ARTICLE_QUERY = "ARTICLE_QUERY";

    /////////////////////// ORDER EVENT    ////////////////////////////////////////
    public static final String ORDER_UPDATE = "ORDER_UPDATE";
    public static final String ORDER_DELETE = "ORDER_DELETE";
    public static final String ORDER_QUERY = "ORDER_QUERY";

}
