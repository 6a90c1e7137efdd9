/*
 * Declares the AliPay class, which has no fields or methods.
 */
package com.example.lf.applibrary.pay;

public class AliPay
{
}
