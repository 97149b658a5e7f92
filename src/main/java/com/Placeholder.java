/*
 * Empty class with no members or behavior of its own.
 */
package com;

public class Placeholder {
}
