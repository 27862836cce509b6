package uc

typealias VehicleImages = unnamed.ImageUrlsOutput
