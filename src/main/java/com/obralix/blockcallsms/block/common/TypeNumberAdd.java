/*
 * Three kinds of number entry: full number, begins-with and ends-with.
 */
package com.obralix.blockcallsms.block.common;

public enum TypeNumberAdd{
    TYPE_FULL_NUMBER, TYPE_BEGIN_WITH, TYPE_END_WITH
}
