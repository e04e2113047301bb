// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
package backend;

import static backend.Backend.*;

final class CarRoutes {
    private CarRoutes() {
    }

    static void register() {
    }
}
