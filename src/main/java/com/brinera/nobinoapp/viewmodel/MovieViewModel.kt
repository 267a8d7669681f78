/*
 * Declares a class with no members that does not extend ViewModel.
 */
package com.brinera.nobinoapp.viewmodel

class MovieViewModel
{


}
