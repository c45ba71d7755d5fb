/*
 * Holds the single Endpoint client shared by all sync code, built lazily on first use.
 */
package com.bellevia.copamundo.util.sincronizacao;

import com.bellevia.copamundo.endpoint.Endpoint;

public class EndpointUtil {

    public static Endpoint endpoint = null;
}
