/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.norvarix.coloringbook.adapter;

public interface AdapterCallback {

}
