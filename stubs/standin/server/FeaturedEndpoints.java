/* Endpoints of the stand-in backend for the featured area (issue 4). */
package standin.server;

final class FeaturedEndpoints {

    static void register(StandInServer server) {
    }
}
