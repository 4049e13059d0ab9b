/*
 * Declares a public class that declares no fields or methods.
 */
package com.valrebex.BelajarBahasaSunda.TheoryAdapter;

public class AppConstant {
}
