package com.evnorex.ole.automation;

/**
 * A COM dispatch interface of the Office type library that holds a variant (ComVariantHolder).
 */
public interface IComVariantHolder extends ComVariantHolder {
}
