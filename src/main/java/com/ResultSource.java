/*
 * Empty generic marker interface: implementers fix a result type R and inherit no methods.
 */
package com;

public interface ResultSource<R> {}
