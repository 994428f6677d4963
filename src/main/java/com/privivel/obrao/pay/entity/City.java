/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.privivel.obrao.pay.entity;

public class City {
}
