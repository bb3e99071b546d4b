var homeId = -HomeId-;
var brainName = "-BrainName-";
