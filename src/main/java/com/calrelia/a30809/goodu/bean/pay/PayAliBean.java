/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.calrelia.a30809.goodu.bean.pay;

public class PayAliBean {
}
