/*
 * Empty model class in the icon package, with no fields or behaviour.
 */
package com.tormelio.kurzbyjaco.api.icon;

public class RootIconModel
{
}
