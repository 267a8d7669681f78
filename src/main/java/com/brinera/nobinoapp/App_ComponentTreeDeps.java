/*
 * An empty final class with no fields or methods, so nothing in it runs or holds state.
 */
package com.brinera.nobinoapp;

public final class App_ComponentTreeDeps {

}
