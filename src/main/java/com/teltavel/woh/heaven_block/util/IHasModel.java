/*
 * Contract for objects that register their own model through modelRegister().
 */
package com.teltavel.woh.heaven_block.util;

public interface IHasModel {
    void modelRegister();
}
