// Stand-in for the Cast SDK's LaunchOptions (not served by any registry) under the name the code uses.
package castlaunch

class LaunchOptions
