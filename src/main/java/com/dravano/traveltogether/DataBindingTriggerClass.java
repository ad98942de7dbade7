/*
 * Empty class that declares no fields or methods.
 */
package com.dravano.traveltogether;

public class DataBindingTriggerClass {
}
