/*
 * Declares a public controller class with no fields or methods.
 */
package com.qualatia.hunterville.controller;

public class EventManager {
    
}
