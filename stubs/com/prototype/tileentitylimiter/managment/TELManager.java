// Stand-in for TileEntityLimiter's TELManager: keeps the registered proxy resolvers.
package com.prototype.tileentitylimiter.managment;

import java.util.ArrayList;
import java.util.List;

public class TELManager {
    private static final List<LimitProxyResolver> RESOLVERS = new ArrayList<>();

    public static void registerProxyResolver(LimitProxyResolver resolver) { RESOLVERS.add(resolver); }
    public static List<LimitProxyResolver> getProxyResolvers() { return RESOLVERS; }
}
