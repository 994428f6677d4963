/*
 * Declares an empty class that holds no fields and defines no methods.
 */
package com.privivel.obrao.pay.entity;

public class VideoModel {
}
